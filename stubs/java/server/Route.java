package server;

/** One endpoint of the server replacement: the returned object is written as JSON with the app's Gson (null -> empty 200). */
public interface Route {
    Object handle(Exchange ex) throws Exception;
}
