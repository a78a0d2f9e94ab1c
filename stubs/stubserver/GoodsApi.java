// Stand-in shop server: goods, specs, attributes and categories (takeaway and dine-in).
package stubserver;

final class GoodsApi {
    private GoodsApi() {
    }

    static void register(BizServer s) {
    }

    static void seed(Store st) {
    }
}
