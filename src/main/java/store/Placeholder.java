/*
 * Declares an empty package-private class with no members.
 */
package store;

class Placeholder {}
