/*
 * Declares a final class named Constants that has no members.
 */
package cn.eldarex;

public final class Constants {
}
