package app.photoeditor.listeners;

/** The text screen as host of its colour and pattern rows. */
public interface SettingsListener {
}
