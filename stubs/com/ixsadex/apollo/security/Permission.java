// Stand-in for the outside library com.ixsadex.apollo.security, which no registry here serves:
// a permission allows its methods on a path pattern. In the pattern "*" is one segment, "**" the
// rest of the path and ":name" a named segment, whose values params may limit.
package com.ixsadex.apollo.security;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class Permission {
    private final Set<HttpMethod> methods;
    private final String[] pattern;
    private final Map<String, ? extends Collection<String>> params;

    public Permission(Set<HttpMethod> methods, String path, Map<String, ? extends Collection<String>> params) {
        this.methods = methods;
        this.pattern = segments(path);
        this.params = params == null ? Map.of() : params;
    }

    static String[] segments(String path) {
        return path.replaceAll("^/+|/+$", "").split("/+", -1);
    }

    public boolean allows(Request request) {
        if (!methods.contains(request.method)) {
            return false;
        }
        String[] path = segments(request.path);
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.equals("**")) {
                return true;
            }
            if (i >= path.length) {
                return false;
            }
            if (p.startsWith(":")) {
                Collection<String> allowed = params.get(p.substring(1));
                if (allowed != null && !allowed.contains(path[i])) {
                    return false;
                }
            } else if (!p.equals("*") && !p.equals(path[i])) {
                return false;
            }
        }
        return pattern.length == path.length;
    }
}
