/** Stand-in API server: appeals (Representations), messages and chats. */
package apiserver;

class AppealApi {

    static void register(ApiServer s) {
    }
}
