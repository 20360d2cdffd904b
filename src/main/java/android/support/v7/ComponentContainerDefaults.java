/*
 * Static helpers that resolve dependencies from a Firebase ComponentContainer. The Class overloads
 * wrap the class with Qualified.unqualified and forward to the container's matching Qualified
 * method. The Qualified overloads of get and setOf go through getProvider or setOfProvider and
 * read the value at once.
 */
package android.support.v7;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

public abstract class ComponentContainerDefaults {
    public static Object get(ComponentContainer componentContainer, Qualified qualified) {
        Provider provider = componentContainer.getProvider(qualified);
        // When the container hands back no provider, the method returns null rather than throwing,
        // so callers must check the result.
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    public static Object get(ComponentContainer componentContainer, Class cls) {
        return componentContainer.get(Qualified.unqualified(cls));
    }

    public static Deferred getDeferred(ComponentContainer componentContainer, Class cls) {
        return componentContainer.getDeferred(Qualified.unqualified(cls));
    }

    public static Provider getProvider(ComponentContainer componentContainer, Class cls) {
        return componentContainer.getProvider(Qualified.unqualified(cls));
    }

    public static Set setOf(ComponentContainer componentContainer, Qualified qualified) {
        // Resolves the set at call time by calling get on the set provider, then casts the raw
        // result to Set.
        return (Set) componentContainer.setOfProvider(qualified).get();
    }

    public static Set setOf(ComponentContainer componentContainer, Class cls) {
        // Returns the set itself, resolved now, unlike setOfProvider.
        return componentContainer.setOf(Qualified.unqualified(cls));
    }

    public static Provider setOfProvider(ComponentContainer componentContainer, Class cls) {
        return componentContainer.setOfProvider(Qualified.unqualified(cls));
    }
}
