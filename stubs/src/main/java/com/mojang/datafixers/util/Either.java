// Stand-in for DataFixerUpper's Either: one of two values, the other null.
package com.mojang.datafixers.util;

public record Either<L, R>(L left, R right) {
	public static <L, R> Either<L, R> left(L value) {
		return new Either<>(value, null);
	}

	public static <L, R> Either<L, R> right(R value) {
		return new Either<>(null, value);
	}
}
