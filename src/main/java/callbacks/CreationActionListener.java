package callbacks;

import listeners.CollectionListener;

/** The context of a MyCreationAdapter: the creations screen. */
public interface CreationActionListener extends CollectionListener {
}
