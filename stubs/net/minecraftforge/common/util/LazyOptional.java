// Stand-in for Forge's LazyOptional: a capability that may be there.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private final Supplier<T> supplier;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return new LazyOptional<>(null);
    }

    /**
     * Gives an Optional, not Forge's LazyOptional, and runs the supplier on each call, uncached.
     */
    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
        return supplier == null ? Optional.empty() : Optional.ofNullable(mapper.apply(supplier.get()));
    }
}
