/** Stand-in API server: detail and operate screens of task types 16 to 20 and of browse tasks (BrowseTask). */
package apiserver;

class DouyinFlowApi {

    static void register(ApiServer s) {
    }
}
