// Stand-in shop server: the older goods screens (biz/waimai/product/...), over the same goods.
package stubserver;

final class OldGoodsApi {
    private OldGoodsApi() {
    }

    static void register(BizServer s) {
    }

    static void seed(Store st) {
    }
}
