// Stand-in shop server: third-party delivery orders and the address book.
package stubserver;

final class ThirdApi {
    private ThirdApi() {
    }

    static void register(BizServer s) {
    }

    static void seed(Store st) {
    }
}
