/*
 * Empty package-private class; it declares no fields or methods.
 */
package com.pridano.edu.adapter.holder;

class HolderBase {
}
