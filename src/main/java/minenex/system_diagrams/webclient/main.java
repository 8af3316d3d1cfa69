/*
 * Loads a Clojure namespace when this class initializes and forwards `main`, `clone`, `hashCode`,
 * `toString` and `equals` to the Clojure functions held in that namespace's private vars `-main`,
 * `-clone`, `-hashCode`, `-toString` and `-equals`. Each method reads its var at call time; if the
 * var is bound to a non-null value, it is called with `this` (and the other object for `equals`).
 * Otherwise the `Object` behaviour is used, except that `main` throws.
 */
package minenex.system_diagrams.webclient;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class main {
    /**
     * Static field initializers run before the static block below, so these vars exist before the
     * namespace is loaded and its definitions bind them.
     */
    private static final Var mainVar =
            Var.internPrivate("minenex.system-diagrams.webclient.main", "-main");
    private static final Var equalsVar =
            Var.internPrivate("minenex.system-diagrams.webclient.main", "-equals");
    private static final Var toStringVar =
            Var.internPrivate("minenex.system-diagrams.webclient.main", "-toString");
    private static final Var hashCodeVar =
            Var.internPrivate("minenex.system-diagrams.webclient.main", "-hashCode");
    private static final Var cloneVar =
            Var.internPrivate("minenex.system-diagrams.webclient.main", "-clone");

    static {
        // Runs once per class initialization, before any instance method or `main` can be called.
        RT.var("clojure.core", "load").invoke("/minenex/system_diagrams/webclient/main");
    }

    public Object clone() {
        try {
            var fn = cloneVar.isBound() ? cloneVar.get() : null;
            // Because this class does not implement `Cloneable`, `super.clone()` throws the
            // checked `CloneNotSupportedException`, which reaches the caller unchanged through
            // `rethrow`.
            return fn != null ? ((IFn)fn).invoke(this) : super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public int hashCode() {
        var fn = hashCodeVar.isBound() ? hashCodeVar.get() : null;
        // The function's result must be a `Number`; a Clojure long is narrowed by `intValue`.
        return fn != null ? ((Number)((IFn)fn).invoke(this)).intValue() : super.hashCode();
    }

    public String toString() {
        var fn = toStringVar.isBound() ? toStringVar.get() : null;
        // A non-string result makes the cast throw `ClassCastException`.
        return fn != null ? (String)((IFn)fn).invoke(this) : super.toString();
    }

    public boolean equals(Object other) {
        var fn = equalsVar.isBound() ? equalsVar.get() : null;
        return fn != null
                ? ((Boolean)((IFn)fn).invoke(this, other)).booleanValue()
                : super.equals(other);
    }

    public static void main(String[] args) {
        var fn = mainVar.isBound() ? mainVar.get() : null;
        // With an empty array `RT.seq` yields nil, so the function is applied to no arguments.
        if(fn != null)
            ((IFn)fn).applyTo(RT.seq(args));
        else
            throw new UnsupportedOperationException("minenex.system-diagrams.webclient.main/-main not defined");
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
