/** Stand-in API server: profile, accounts, help, teaching, referrals, levels and settings. */
package apiserver;

class MeApi {

    static void register(ApiServer s) {
    }
}
