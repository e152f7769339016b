/*
 * Empty package-private class that declares no fields or methods.
 */
package com.pridano.edu.portal;

class PortalPlaceholder {
}
