package stage

/**
 * The backend stand the app talks to. PreferenceService stores its stageName under PREF_CURRENT_STAGE; the REST
 * client is built for its baseUrl. LOCAL is the server stand-in on this machine: port 8089 unless the system
 * property "onlinetours.local.port" names another.
 */
enum class AppStage(val stageName: String, private val url: String?) {
    PROD("Prod", "https://travel-service.example/"),
    STAGING("Staging", "https://staging.travel-service.example/"),
    QA1("QA1", "https://qa1.travel-service.example/"),
    QA2("QA2", "https://qa2.travel-service.example/"),
    QA3("QA3", "https://qa3.travel-service.example/"),
    QA4("QA4", "https://qa4.travel-service.example/"),
    LOCAL("Local", null);

    val baseUrl: String
        get() = url ?: "http://127.0.0.1:${System.getProperty(LOCAL_PORT_PROPERTY) ?: "8089"}/"

    companion object {
        const val LOCAL_PORT_PROPERTY = "onlinetours.local.port"
    }
}
