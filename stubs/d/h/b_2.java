package d.h;

/* Stand-in for an obfuscated outside class that the favourites page keeps as its page helper; nothing calls its members. */
public class b_2 {
}
