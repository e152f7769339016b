/*
 * Package-private class with no members or behavior.
 */
package app.paging.decoration;

class DecorationConstants
{
}
