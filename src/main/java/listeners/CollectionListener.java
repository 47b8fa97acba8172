package listeners;

/** The screen that hosts the creations list (MyCollection). */
public interface CollectionListener {
}
