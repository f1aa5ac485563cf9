/** Stand-in API server: detail and operate screens of task types 3, 4, 8, 9, 10, 11, 15, 21. */
package apiserver;

class StepTaskApi {

    static void register(ApiServer s) {
    }
}
