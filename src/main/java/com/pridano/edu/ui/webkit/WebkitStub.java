/*
 * Declares an empty package-private class with no members.
 */
package com.pridano.edu.ui.webkit;

class WebkitStub {
}
