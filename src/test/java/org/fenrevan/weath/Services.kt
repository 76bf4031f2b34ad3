package org.fenrevan.weath

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.URI

/** The port of RetrofitClient's setting, which the build points at this machine. */
private val servicePort = URI(System.getProperty("weath.api.url")).port

fun period(name: String, temperature: Int, short: String, wind: String = "10 mph", dir: String = "N") =
    """{"name":"$name","temperature":$temperature,"temperatureUnit":"F","windSpeed":"$wind",
       "windDirection":"$dir","shortForecast":"$short","detailedForecast":"$short."}"""

fun json(body: String): MockResponse = MockResponse().setBody(body)

/** The four answers of a load of New York, NY, each keyed by the start of the path it answers. */
fun answers(periods: List<String>, alerts: String) = mapOf(
    "/search?country=us&format=json&postalcode=" to json("""[{"lat":"40.75061","lon":"-73.99718","display_name":"NY"}]"""),
    "/points/40.7506,-73.9972" to json("""{"properties":{"forecast":"http://127.0.0.1:$servicePort/forecast",
        "forecastHourly":"","relativeLocation":{"properties":{"city":"New York","state":"NY"}}}}"""),
    "/forecast" to json("""{"properties":{"periods":[${periods.joinToString(",")}]}}"""),
    "/alerts/active?point=40.7506%2C-73.9972" to json(alerts))

/** The two web services, answered on this machine by MockWebServer from [answers]. */
class Services(var answers: Map<String, MockResponse>) {
    val paths = mutableListOf<String>()
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path!!
                return answers.entries.firstOrNull { request.path!!.startsWith(it.key) }?.value
                    ?: MockResponse().setResponseCode(404)
            }
        }
        start(servicePort)
    }
}
