package sample.bpositive.sparkleappz_.model;

/**
 * The app server's answer to a donor search; nothing reads its body.
 */
public class SearchUserWrapper {
}
