/** Stand-in API server: the user's task lists, counts and the shared order actions (TaskOrder). */
package apiserver;

class TaskListApi {

    static void register(ApiServer s) {
    }
}
