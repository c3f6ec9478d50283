// Stand-in for the Airbridge SDK's log level (the SDK is not served here).
package co.ab180.airbridge

enum class AirbridgeLogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR, FAULT }
