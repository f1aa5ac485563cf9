/** Stand-in API server: detail and operate screens of task types 0, 1, 2, 12, 13, 22, 23, 24, 25. */
package apiserver;

class PayTaskApi {

    static void register(ApiServer s) {
    }
}
