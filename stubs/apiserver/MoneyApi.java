/** Stand-in API server: order taking (ReceiveTasks), ledgers and withdrawals (MemberLog). */
package apiserver;

class MoneyApi {

    static void register(ApiServer s) {
    }
}
