/*
 * Expression node built from two ExprNodes and a TaggedValue; every method here returns null or
 * zero.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class BinaryExpression {
    BinaryExpression(ExprNode p0, ExprNode p1, TaggedValue p2) {}
    int describe() { return 0; }
    public ValueHolder evaluate(Scope p0, JsonCallback p1) { return null; }
    ExprNode first() { return null; }
    ExprNode second() { return null; }
}
