#!/usr/bin/env bash
# Stand-in for the live-list backend, which can't be had here: python3's http.server serving this
# folder's sample files (the live list, the time-shift playlists it names and the online service
# image) on 127.0.0.1:8765, where AppConfig's URL settings point by default.
exec python3 -m http.server 8765 --bind 127.0.0.1 --directory "$(dirname "$0")"
