// Stands in for the remote backend's session endpoints (token refresh, logout), answered from
// BackendStore. Login endpoints are in AuthHandlers.
package backend;

public final class CoreHandlers {

    private CoreHandlers() {
    }

    public static void register() {
        // A valid token is replaced by a new one, sent back in the "token"/"W-k" headers; requests
        // already sent with the old one still pass.
        BackendServer.route("api/refresh/token", req -> {
            BackendStore.User u = req.requireUser();
            req.issueToken(u, true);
            return u.loginData();
        });
        BackendServer.route("api/logout", req -> {
            req.requireUser();
            BackendStore.revokeToken(req.header("token"));
            return true;
        });
    }
}
