package app.evaluation.dao;

/**
 * Empty interface with no members, implemented by RecordDaoImpl.
 */
public interface RecordDaoMarker {


}
