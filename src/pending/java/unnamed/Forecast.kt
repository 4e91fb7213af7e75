/*
 * Holds one forecast entry whose fields all default to null, so a payload missing any field still
 * builds an instance. The condition property turns the raw conditionCode string into a
 * ForecastCondition on each read. It is declared in the body rather than the constructor, so it
 * takes no part in equals, hashCode, copy or the generated toString.
 */
package unnamed

@Serializable2
data class Forecast(
    val targetAt: Instant2? = null,
    val temperatureCelsius: Float? = null,
    val feelsLikeCelsius: Float? = null,
    val humidityPercent: Int? = null,
    val windSpeedMps: Float? = null,
    val windDirectionDegrees: Int? = null,
    val windGustMps: Float? = null,
    val precipitationMm: Float? = null,
    val precipitationProbability: Int? = null,
    val elevationMeters: Int? = null,
    val conditionText: String? = null,
    val conditionCode: String? = null
) {
    /**
     * Matching is exact and case-sensitive, so "Sunny" falls through to NotAvailable, as do null
     * and any unlisted code. Two spellings, "thunderstorm" and "tstorm", both give Thunderstorm,
     * so a lookup from ForecastCondition back to a code is not unique. A new code needs its own
     * branch here or it reads as NotAvailable.
     */
    val condition: ForecastCondition
        get() = when (conditionCode) {
            "snow_changing_to_rain" -> ForecastCondition.SnowChangingToRain
            "thunderstorm" -> ForecastCondition.Thunderstorm
            "mostly_sunny_possible_rain" -> ForecastCondition.MostlySunnyPossibleRain
            "possible_rain_and_snow" -> ForecastCondition.PossibleRainAndSnow
            "cloudy" -> ForecastCondition.Cloudy
            "rain_shower" -> ForecastCondition.RainShower
            "tstorm" -> ForecastCondition.Thunderstorm
            "snow_shower" -> ForecastCondition.SnowShower
            "local_thunderstorms" -> ForecastCondition.LocalThunderstorms
            "possible_rain" -> ForecastCondition.PossibleRain
            "possible_snow" -> ForecastCondition.PossibleSnow
            "light_rain" -> ForecastCondition.LightRain
            "light_snow" -> ForecastCondition.LightSnow
            "rain_and_snow" -> ForecastCondition.RainAndSnow
            "possible_freezing_rain" -> ForecastCondition.PossibleFreezingRain
            "fog" -> ForecastCondition.Fog
            "rain_changing_to_snow" -> ForecastCondition.RainChangingToSnow
            "hail" -> ForecastCondition.Hail
            "rain" -> ForecastCondition.Rain
            "snow" -> ForecastCondition.Snow
            "sleet" -> ForecastCondition.Sleet
            "sunny" -> ForecastCondition.Sunny
            "possible_snow_shower" -> ForecastCondition.PossibleSnowShower
            "mostly_cloudy_possible_snow" -> ForecastCondition.MostlyCloudyPossibleSnow
            "overcast" -> ForecastCondition.Overcast
            "light_fog" -> ForecastCondition.LightFog
            "thunderstorm_with_rain" -> ForecastCondition.ThunderstormWithRain
            "thunderstorm_with_snow" -> ForecastCondition.ThunderstormWithSnow
            "overcast_low_clouds" -> ForecastCondition.OvercastLowClouds
            "partly_sunny" -> ForecastCondition.PartlySunny
            "mostly_clear" -> ForecastCondition.MostlyClear
            "mostly_sunny" -> ForecastCondition.MostlySunny
            "freezing_rain" -> ForecastCondition.FreezingRain
            "ice_pellets" -> ForecastCondition.IcePellets
            "mostly_cloudy" -> ForecastCondition.MostlyCloudy
            "drizzle" -> ForecastCondition.Drizzle
            // Unknown or missing codes
            else -> ForecastCondition.NotAvailable
        }
}
