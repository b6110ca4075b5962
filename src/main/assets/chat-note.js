// The chat's note page (ChatNoteFragment): the thread whose customer's notes the page shows, handed to the page once it has loaded.
window.loadNote && window.loadNote(__THREAD__);
