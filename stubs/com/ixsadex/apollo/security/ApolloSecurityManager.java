// Stand-in for the outside library com.ixsadex.apollo.security, which no registry here serves:
// a request is authorized when any of the given permissions allows it.
package com.ixsadex.apollo.security;

import java.util.Collection;

public final class ApolloSecurityManager {
    public boolean isAuthorized(Collection<Permission> permissions, Request request) {
        for (Permission permission : permissions) {
            if (permission.allows(request)) {
                return true;
            }
        }
        return false;
    }
}
