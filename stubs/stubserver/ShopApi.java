// Stand-in shop server: the shop record, licences, hours, album, customers, messages and money log.
package stubserver;

final class ShopApi {
    private ShopApi() {
    }

    static void register(BizServer s) {
    }

    static void seed(Store st) {
    }
}
