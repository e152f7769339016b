/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pridano.edu.ui.course;

class Placeholder {
}
