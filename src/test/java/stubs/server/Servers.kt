package stubs.server

/**
 * One replacement server and one camera device per test JVM. [com.briratia.hau.food.testing.AppTestRunner] keeps
 * this package out of Robolectric's sandboxes, so every test class sees the same instances.
 */
object Servers {
    init {
        DeviceKeyStore.install()
    }

    /** The ports that the app's settings name (Maven's test run sets them), so that test runs side by side can differ. */
    val PORT = System.getProperty("food.api.http.port")?.toInt() ?: 8480

    @JvmStatic
    val server: ReplacementServer by lazy { ReplacementServer.start(PORT) }

    @JvmStatic
    val device: CameraDeviceStandIn by lazy { CameraDeviceStandIn.start(server, java.net.URI(System.getProperty("food.camera.device.url") ?: "http://127.0.0.1:8481/").port) }
}
