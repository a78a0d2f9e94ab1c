// Stand-in shop server: cloud printers and their on/off state.
package stubserver;

final class PrinterApi {
    private PrinterApi() {
    }

    static void register(BizServer s) {
    }

    static void seed(Store st) {
    }
}
