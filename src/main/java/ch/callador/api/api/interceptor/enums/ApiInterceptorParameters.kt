/*
 * Pairs each constant with the literal string held in value; most are HTTP header names, while
 * email and password are lowercase keys.
 */
package ch.callador.api.api.interceptor.enums

enum class ApiInterceptorParameters(val value: String) {
	AUTHORIZATION("Authorization"),
	EMAIL("email"),
	PASSWORD("password"),
	PLATFORM_NAME("Platform-Name"),
	PLATFORM_VERSION("Platform-Version"),
	APP_ID("App-Id"),
	APP_VERSION("App-Version"),
	DEVICE_UUID("Device-UUID"),
	DEVICE_MODEL("Device-Model"),
	DEVICE_NAME("Device-Name"),
	ACCEPT_LANGUAGE("Accept-Language")
}
