// Stand-in for Firebase's ComponentContainer under a second renamed spelling (components); it is the
// same container as f9.ComponentContainer.
package components;

import f9.ComponentContainer;

public interface RegistryComponent extends ComponentContainer {
}
