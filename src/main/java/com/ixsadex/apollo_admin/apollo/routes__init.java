/*
 * Loads a Clojure namespace from Java and installs its one public var, load!. The static
 * initializer fills the const__ fields through __init0, pushes a namespace and class-loader
 * binding, runs load, and pops that binding even when load fails. load switches into the namespace
 * with in-ns, runs a loading function and a transactional step, then sets the source metadata on
 * the load! var and binds its root to a function object.
 */
package com.ixsadex.apollo_admin.apollo;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class routes__init {
    
    /**
     * Each const__ field is written only by __init0 and read by load, so __init0 has to finish
     * before load runs.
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
    
    public static void load() {
        ((IFn)const__0.getRawRoot()).invoke(const__1);
        ((IFn) (Object) new routes$loading__4958__auto__()).invoke();
        // Outside clojure.core the namespace is registered inside a transaction
        if (!((Symbol)(Object)const__1).equals(const__2)) {
            LockingTransaction.runInTransaction((Callable)(Object)new routes$fn__7927());
        }
        Var loadBang = const__3;
        loadBang.setMeta((IPersistentMap) const__11);
        // The metadata says load! takes zk-client, service-cache-inst and service-data-state, and
        // callers that go through the var get this root.
        loadBang.bindRoot(new routes$load_BANG_());
    }
    
    public static void __init0() {
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        // The symbol keeps hyphens while the package and file path use underscores, which is the
        // usual Clojure name munging.
        const__1 = (AFn)(Object)Symbol.intern((String)null, "com.ixsadex.apollo-admin.apollo.routes");
        const__2 = (AFn)(Object)Symbol.intern((String)null, "clojure.core");
        const__3 = (Var)RT.var("com.ixsadex.apollo-admin.apollo.routes", "load!");
        const__4 = (Keyword)RT.keyword((String)null, "file");
        const__5 = (Keyword)RT.keyword((String)null, "column");
        const__6 = Integer.valueOf(1);
        const__7 = (Keyword)RT.keyword((String)null, "line");
        const__8 = Integer.valueOf(5);
        const__9 = (Keyword)RT.keyword((String)null, "arglists");
        const__10 = (Object)PersistentList.create(Arrays.asList(RT.vector((Object[])new Object[] { Symbol.intern((String)null, "zk-client"), Symbol.intern((String)null, "service-cache-inst"), Symbol.intern((String)null, "service-data-state") })));
        const__11 = (AFn)RT.map((Object[])new Object[] { RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/apollo/routes.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(5), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector((Object[])new Object[] { Symbol.intern((String)null, "zk-client"), Symbol.intern((String)null, "service-cache-inst"), Symbol.intern((String)null, "service-data-state") }))) });
    }
    
    static {
        try {
            __init0();
            // Class.forName on this class, which is already being initialized, only supplies its
            // class loader for the pushed binding.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("com.ixsadex.apollo_admin.apollo.routes__init").getClassLoader());
            try {
                load();
            }
            finally {
                Var.popThreadBindings();
            }
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable passes through unchanged;
        // the RuntimeException return type lets callers write throw rethrow(e).
        throw (T)thrown;
    }
}
