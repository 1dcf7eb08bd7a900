/*
 * Loads a Clojure security namespace and binds its vars: a security-manager constructor, a map
 * from HTTP method names to HttpMethod constants and its inverse, constructors for permissions and
 * requests, an authorization check, and functions that serialize and deserialize permissions.
 * __init0 builds every var handle and metadata map, and load reads them in order, giving each var
 * its metadata before binding its root. One var is derived from another during load, so the order
 * of steps there matters. The static initializer wraps the run in a pushed namespace and loader
 * binding that is always popped.
 */
package com.ixsadex.apollo_admin.apollo;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import com.ixsadex.apollo.security.HttpMethod;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class security__init {
    
    /**
     * Each const__ field is assigned only in __init0 and read in load, so reordering the static
     * initializer would hand load nulls.
     */
    public static Var const__0;
    
    public static AFn const__1;
    
    public static AFn const__2;
    
    public static Var const__3;
    
    public static Keyword const__4;
    
    public static Keyword const__5;
    
    public static Object const__6;
    
    public static Keyword const__7;
    
    public static Object const__8;
    
    public static Keyword const__9;
    
    public static Object const__10;
    
    public static AFn const__11;
    
    public static Var const__12;
    
    public static Object const__13;
    
    public static AFn const__14;
    
    public static Var const__15;
    
    public static Object const__16;
    
    public static AFn const__17;
    
    public static Var const__18;
    
    public static Var const__19;
    
    public static Object const__20;
    
    public static Object const__21;
    
    public static AFn const__22;
    
    public static Var const__23;
    
    public static Object const__24;
    
    public static Object const__25;
    
    public static AFn const__26;
    
    public static Var const__27;
    
    public static Object const__28;
    
    public static Object const__29;
    
    public static AFn const__30;
    
    public static Var const__31;
    
    public static Object const__32;
    
    public static Object const__33;
    
    public static AFn const__34;
    
    public static Var const__35;
    
    public static Object const__36;
    
    public static Object const__37;
    
    public static AFn const__38;
    
    public static Var const__39;
    
    public static Object const__40;
    
    public static Object const__41;
    
    public static AFn const__42;
    
    public static Var const__43;
    
    public static Object const__44;
    
    public static Object const__45;
    
    public static AFn const__46;
    
    public static void load() {
        ((IFn)const__0.getRawRoot()).invoke(const__1);
        ((IFn) (Object) new security$loading__4958__auto__()).invoke();
        // Outside clojure.core the namespace is registered inside a transaction
        if (!((Symbol)(Object)const__1).equals(const__2)) {
            LockingTransaction.runInTransaction((Callable)(Object)new security$fn__3920());
        }
        Var newSecurityManager = const__3;
        // setMeta replaces the var's metadata with the file, line, column and arglists map before
        // the root is bound.
        newSecurityManager.setMeta((IPersistentMap) const__11);
        newSecurityManager.bindRoot(new security$new_security_manager());
        Var httpMethods = const__12;
        httpMethods.setMeta((IPersistentMap) const__14);
        // The keys are exact strings, so a lookup of "GET" returns HttpMethod.GET while "get" or
        // "OPTIONS" finds nothing. mapUniqueKeys does no duplicate-key check, so the six keys must
        // stay distinct.
        httpMethods.bindRoot(RT.mapUniqueKeys(new Object[] { "GET", HttpMethod.GET, "POST", HttpMethod.POST, "PUT", HttpMethod.PUT, "PATCH", HttpMethod.PATCH, "DELETE", HttpMethod.DELETE, "HEAD", HttpMethod.HEAD }));
        Var httpMethodsInv = const__15;
        httpMethodsInv.setMeta((IPersistentMap) const__17);
        // This reads the root bound just above, so it has to run after that line. map-invert swaps
        // keys and values, so HttpMethod.POST maps back to "POST". The inverse is computed once
        // here and does not follow later rebinding of http-methods.
        httpMethodsInv.bindRoot(((IFn)const__18.getRawRoot()).invoke(const__12.getRawRoot()));
        Var newPermission = const__19;
        newPermission.setMeta((IPersistentMap) const__22);
        // The arglists metadata shows a single map argument destructured into methods, path and
        // params, with the whole map kept as data.
        newPermission.bindRoot(new security$new_permission());
        Var newRequest = const__23;
        newRequest.setMeta((IPersistentMap) const__26);
        // The metadata shows a single map argument destructured into method and path.
        newRequest.bindRoot(new security$new_request());
        Var isAuthorized = const__27;
        isAuthorized.setMeta((IPersistentMap) const__30);
        // The metadata lists three parameters in order: security-manager, permissions and request.
        isAuthorized.bindRoot(new security$is_authorized_QMARK_());
        Var deseriaizePermissions = const__31;
        deseriaizePermissions.setMeta((IPersistentMap) const__34);
        // The plural and singular deserializers each take one argument named pstr in their
        // metadata.
        deseriaizePermissions.bindRoot(new security$deseriaize_permissions());
        Var deseriaizePermission = const__35;
        deseriaizePermission.setMeta((IPersistentMap) const__38);
        deseriaizePermission.bindRoot(new security$deseriaize_permission());
        Var serializePermission = const__39;
        serializePermission.setMeta((IPersistentMap) const__42);
        // The arglists metadata records a :pre vector holding (map? permission-map) on the
        // argument vector.
        serializePermission.bindRoot(new security$serialize_permission());
        Var serializePermissions = const__43;
        serializePermissions.setMeta((IPersistentMap) const__46);
        // The recorded precondition here is (coll? permission-maps), so any Clojure collection of
        // permission maps passes it.
        serializePermissions.bindRoot(new security$serialize_permissions());
    }
    
    public static void __init0() {
        // RT.var looks up the var and creates it if it is absent; it does not run the namespace
        // that owns it.
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        // The hyphenated symbol names the namespace, while the file path in the metadata uses
        // underscores, as Clojure munges names.
        const__1 = (AFn)(Object)Symbol.intern((String)null, "com.ixsadex.apollo-admin.apollo.security");
        const__2 = (AFn)(Object)Symbol.intern((String)null, "clojure.core");
        const__3 = (Var)RT.var("com.ixsadex.apollo-admin.apollo.security", "new-security-manager");
        const__4 = (Keyword)RT.keyword((String)null, "file");
        const__5 = (Keyword)RT.keyword((String)null, "column");
        const__6 = Integer.valueOf(1);
        const__7 = (Keyword)RT.keyword((String)null, "line");
        const__8 = Integer.valueOf(14);
        const__9 = (Keyword)RT.keyword((String)null, "arglists");
        // An arglists entry holding one empty vector means new-security-manager is declared with
        // no parameters.
        const__10 = (Object)PersistentList.create(Arrays.asList(RT.vector((Object[])new Object[0])));
        const__11 = (AFn)RT.map((Object[])new Object[] { RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/apollo/security.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(14), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector((Object[])new Object[0]))) });
        const__12 = (Var)RT.var("com.ixsadex.apollo-admin.apollo.security", "http-methods");
        const__13 = Integer.valueOf(17);
        // http-methods is a plain value, so its metadata has only file, column and line and no
        // arglists.
        const__14 = (AFn)RT.map((Object[])new Object[] { RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/apollo/security.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(17) });
        const__15 = (Var)RT.var("com.ixsadex.apollo-admin.apollo.security", "http-methods-inv");
        const__16 = Integer.valueOf(25);
        const__17 = (AFn)RT.map((Object[])new Object[] { RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/apollo/security.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(25) });
        // The clojure.set namespace must already have bound map-invert by the time load calls it;
        // only the handle is fetched here.
        const__18 = (Var)RT.var("clojure.set", "map-invert");
        const__19 = (Var)RT.var("com.ixsadex.apollo-admin.apollo.security", "new-permission");
        const__20 = Integer.valueOf(27);
        // The arglist vector holds one map, {:keys [methods path params] :as data}, kept as data
        // for the metadata.
        const__21 = (Object)PersistentList.create(Arrays.asList(RT.vector((Object[])new Object[] { RT.map((Object[])new Object[] { RT.keyword((String)null, "keys"), RT.vector((Object[])new Object[] { Symbol.intern((String)null, "methods"), Symbol.intern((String)null, "path"), Symbol.intern((String)null, "params") }), RT.keyword((String)null, "as"), Symbol.intern((String)null, "data") }) })));
        // The metadata repeats the arglist built into const__21, built again instead of reusing
        // that field.
        const__22 = (AFn)RT.map((Object[])new Object[] { RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/apollo/security.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(27), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector((Object[])new Object[] { RT.map((Object[])new Object[] { RT.keyword((String)null, "keys"), RT.vector((Object[])new Object[] { Symbol.intern((String)null, "methods"), Symbol.intern((String)null, "path"), Symbol.intern((String)null, "params") }), RT.keyword((String)null, "as"), Symbol.intern((String)null, "data") }) }))) });
        const__23 = (Var)RT.var("com.ixsadex.apollo-admin.apollo.security", "new-request");
        const__24 = Integer.valueOf(42);
        const__25 = (Object)PersistentList.create(Arrays.asList(RT.vector((Object[])new Object[] { RT.map((Object[])new Object[] { RT.keyword((String)null, "keys"), RT.vector((Object[])new Object[] { Symbol.intern((String)null, "method"), Symbol.intern((String)null, "path") }) }) })));
        const__26 = (AFn)RT.map((Object[])new Object[] { RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/apollo/security.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(42), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector((Object[])new Object[] { RT.map((Object[])new Object[] { RT.keyword((String)null, "keys"), RT.vector((Object[])new Object[] { Symbol.intern((String)null, "method"), Symbol.intern((String)null, "path") }) }) }))) });
        const__27 = (Var)RT.var("com.ixsadex.apollo-admin.apollo.security", "is-authorized?");
        const__28 = Integer.valueOf(45);
        // Parameters are plain symbols with no destructuring or preconditions.
        const__29 = (Object)PersistentList.create(Arrays.asList(RT.vector((Object[])new Object[] { Symbol.intern((String)null, "security-manager"), Symbol.intern((String)null, "permissions"), Symbol.intern((String)null, "request") })));
        const__30 = (AFn)RT.map((Object[])new Object[] { RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/apollo/security.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(45), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector((Object[])new Object[] { Symbol.intern((String)null, "security-manager"), Symbol.intern((String)null, "permissions"), Symbol.intern((String)null, "request") }))) });
        const__31 = (Var)RT.var("com.ixsadex.apollo-admin.apollo.security", "deseriaize-permissions");
        const__32 = Integer.valueOf(52);
        const__33 = (Object)PersistentList.create(Arrays.asList(RT.vector((Object[])new Object[] { Symbol.intern((String)null, "pstr") })));
        const__34 = (AFn)RT.map((Object[])new Object[] { RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/apollo/security.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(52), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector((Object[])new Object[] { Symbol.intern((String)null, "pstr") }))) });
        const__35 = (Var)RT.var("com.ixsadex.apollo-admin.apollo.security", "deseriaize-permission");
        const__36 = Integer.valueOf(69);
        const__37 = (Object)PersistentList.create(Arrays.asList(RT.vector((Object[])new Object[] { Symbol.intern((String)null, "pstr") })));
        const__38 = (AFn)RT.map((Object[])new Object[] { RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/apollo/security.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(69), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector((Object[])new Object[] { Symbol.intern((String)null, "pstr") }))) });
        const__39 = (Var)RT.var("com.ixsadex.apollo-admin.apollo.security", "serialize-permission");
        const__40 = Integer.valueOf(72);
        const__41 = (Object)PersistentList.create(Arrays.asList(((IObj)RT.vector((Object[])new Object[] { Symbol.intern((String)null, "permission-map") })).withMeta((IPersistentMap)RT.map((Object[])new Object[] { RT.keyword((String)null, "pre"), RT.vector((Object[])new Object[] { ((IObj)PersistentList.create(Arrays.asList(Symbol.intern((String)null, "map?"), Symbol.intern((String)null, "permission-map")))).withMeta((IPersistentMap)RT.map((Object[])new Object[] { RT.keyword((String)null, "line"), Integer.valueOf(73), RT.keyword((String)null, "column"), Integer.valueOf(10) })) }) }))));
        const__42 = (AFn)RT.map((Object[])new Object[] { RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/apollo/security.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(72), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(((IObj)RT.vector((Object[])new Object[] { Symbol.intern((String)null, "permission-map") })).withMeta((IPersistentMap)RT.map((Object[])new Object[] { RT.keyword((String)null, "pre"), RT.vector((Object[])new Object[] { ((IObj)PersistentList.create(Arrays.asList(Symbol.intern((String)null, "map?"), Symbol.intern((String)null, "permission-map")))).withMeta((IPersistentMap)RT.map((Object[])new Object[] { RT.keyword((String)null, "line"), Integer.valueOf(73), RT.keyword((String)null, "column"), Integer.valueOf(10) })) }) })))) });
        const__43 = (Var)RT.var("com.ixsadex.apollo-admin.apollo.security", "serialize-permissions");
        const__44 = Integer.valueOf(80);
        const__45 = (Object)PersistentList.create(Arrays.asList(((IObj)RT.vector((Object[])new Object[] { Symbol.intern((String)null, "permission-maps") })).withMeta((IPersistentMap)RT.map((Object[])new Object[] { RT.keyword((String)null, "pre"), RT.vector((Object[])new Object[] { ((IObj)PersistentList.create(Arrays.asList(Symbol.intern((String)null, "coll?"), Symbol.intern((String)null, "permission-maps")))).withMeta((IPersistentMap)RT.map((Object[])new Object[] { RT.keyword((String)null, "line"), Integer.valueOf(81), RT.keyword((String)null, "column"), Integer.valueOf(10) })) }) }))));
        const__46 = (AFn)RT.map((Object[])new Object[] { RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/apollo/security.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(80), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(((IObj)RT.vector((Object[])new Object[] { Symbol.intern((String)null, "permission-maps") })).withMeta((IPersistentMap)RT.map((Object[])new Object[] { RT.keyword((String)null, "pre"), RT.vector((Object[])new Object[] { ((IObj)PersistentList.create(Arrays.asList(Symbol.intern((String)null, "coll?"), Symbol.intern((String)null, "permission-maps")))).withMeta((IPersistentMap)RT.map((Object[])new Object[] { RT.keyword((String)null, "line"), Integer.valueOf(81), RT.keyword((String)null, "column"), Integer.valueOf(10) })) }) })))) });
    }
    
    static {
        // Any failure while building constants or loading lands in the catch below.
        try {
            __init0();
            // The pushed bindings are what make in-ns inside load work, and they are popped in the
            // finally block whether load returns or throws.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("com.ixsadex.apollo_admin.apollo.security__init").getClassLoader());
            try {
                load();
            }
            finally {
                // Popping here keeps the thread's binding stack balanced after a failed load.
                Var.popThreadBindings();
            }
        }
        catch (Throwable e) {
            // The JVM wraps a non-Error throwable leaving a static initializer in
            // ExceptionInInitializerError, and the class then stays unusable in that class loader.
            throw rethrow(e);
        }
    }
    
    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through as is, and the RuntimeException
        // return type lets the caller write throw rethrow(e).
        throw (T)thrown;
    }
}
