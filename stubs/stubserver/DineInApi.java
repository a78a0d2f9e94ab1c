// Stand-in shop server: dine-in orders (biz/dinein/order/...).
package stubserver;

final class DineInApi {
    private DineInApi() {
    }

    static void register(BizServer s) {
    }

    static void seed(Store st) {
    }
}
