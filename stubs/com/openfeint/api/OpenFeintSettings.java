// Stand-in for the OpenFeint service's settings type.
package com.openfeint.api;

public class OpenFeintSettings {
}
