/** Stand-in API server: home tab, notices, sign-in, newbie tasks, exam, bindings, Taobao accounts, order-taking rules. */
package apiserver;

class TaskHallApi {

    static void register(ApiServer s) {
    }
}
