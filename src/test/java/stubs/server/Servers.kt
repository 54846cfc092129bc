package stubs.server

/**
 * One replacement server and one camera device per test JVM. [com.briratia.hau.food.testing.AppTestRunner] keeps
 * this package out of Robolectric's sandboxes, so every test class sees the same instances.
 */
object Servers {
    init {
        DeviceKeyStore.install()
    }

    const val PORT = 8480

    @JvmStatic
    val server: ReplacementServer by lazy { ReplacementServer.start(PORT) }

    @JvmStatic
    val device: CameraDeviceStandIn by lazy { CameraDeviceStandIn.start(server, 8481) }
}
