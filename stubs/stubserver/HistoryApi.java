// Stand-in shop server: order details, history, filter and search, the older order lists.
package stubserver;

final class HistoryApi {
    private HistoryApi() {
    }

    static void register(BizServer s) {
    }

    static void seed(Store st) {
    }
}
