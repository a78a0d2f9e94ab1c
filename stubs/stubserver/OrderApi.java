// Stand-in shop server: takeaway orders: lists, counts and actions (biz/waimai/order/...), pickup codes.
package stubserver;

final class OrderApi {
    private OrderApi() {
    }

    static void register(BizServer s) {
    }

    static void seed(Store st) {
    }
}
