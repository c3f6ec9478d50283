// Stand-in for the Airbridge SDK's option builder (the SDK is not served here).
package co.ab180.airbridge

class AirbridgeOption internal constructor(
    val name: String,
    val token: String,
    val logLevel: AirbridgeLogLevel,
)

class AirbridgeOptionBuilder(private val name: String, private val token: String) {
    private var logLevel = AirbridgeLogLevel.WARNING

    fun setLogLevel(level: AirbridgeLogLevel): AirbridgeOptionBuilder = apply { logLevel = level }

    fun build(): AirbridgeOption {
        require(name.isNotBlank()) { "Airbridge app name is blank" }
        return AirbridgeOption(name, token, logLevel)
    }
}
