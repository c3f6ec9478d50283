package settings

import javax.inject.Inject

/**
 * App-wide settings object that CaldetixApplication takes from the graph; the code reads none of
 * its values yet.
 */
class AppSettings @Inject constructor()
