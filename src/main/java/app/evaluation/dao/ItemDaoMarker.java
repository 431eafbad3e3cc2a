package app.evaluation.dao;

/**
 * Empty interface with no members, implemented by ItemDaoImpl.
 */
public interface ItemDaoMarker {

}
