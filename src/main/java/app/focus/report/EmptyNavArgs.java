package app.focus.report;

// Marker type passed to the evaluation card direction constructors.
public class EmptyNavArgs {}
